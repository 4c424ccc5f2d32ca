package app.tango.o;

public interface RequestListener {
    void onRequest();
}
