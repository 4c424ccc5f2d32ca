/*
 * Builds and shows AlertDialogs from string or resource titles, messages and custom views, and
 * shows short toasts. Each builder-based overload funnels into display(builder, context,
 * buttonColor, buttons), which creates the dialog, attaches each ButtonConfig as a positive,
 * negative or neutral button, shows it and returns it; overloads without a color pass -1. The
 * plain title-and-message overloads instead show one neutral OK button that dismisses the dialog
 * and return nothing.
 */
package com.fenrotor.digital.foundation.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenrotor.digital.foundation.R;

import javax.inject.Inject;

public class DialogHelper {

    @Inject
    public DialogHelper() {}

    /**
     * A null title leaves the dialog untitled; the view becomes its content.
     */
    public AlertDialog display(Context context, String title, View view, ButtonConfig ...buttons) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setView(view);

        AlertDialog dialog = display(builder, context, buttons);

        return dialog;
    }
    
    public AlertDialog display(Context context, String title, String message, ButtonConfig ...buttons) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);

        AlertDialog dialog = display(builder, context, buttons);

        return dialog;
    }
    
    /**
     * Resource-id variants hand the ids to the builder, which resolves them; unlike the String
     * variants there is no null check.
     */
    public AlertDialog display(Context context, int title, View view, ButtonConfig ...buttons) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setView(view);
        
        AlertDialog dialog = display(builder, context, buttons);

        return dialog;
    }

    public AlertDialog display(Context context, int title, int message, ButtonConfig ...buttons) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        
        AlertDialog dialog = display(builder, context, buttons);

        return dialog;
    }

    public AlertDialog display(Context context, int title, int message, View view, ButtonConfig ...buttons) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setView(view);

        AlertDialog dialog = display(builder, context, buttons);

        return dialog;
    }

    /**
     * The only builder-based overload that forwards a caller-chosen button color.
     */
    public AlertDialog display(Context context, int title, int message, View view, int buttonColor, ButtonConfig ...buttons) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setView(view);

        AlertDialog dialog = display(builder, context, buttonColor, buttons);

        return dialog;
    }

    /**
     * Passes -1 as the color for the single OK button.
     */
    public void display(Context context, String title, String message) {
        display(context, title, message, -1);
    }

    public void display(Context context, int title, int message) {
        // Both ids are resolved to strings up front, so this also ends in the one-button String
        // version.
        display(context, context.getString(title), context.getString(message));
    }

    public void displayErrorToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private AlertDialog display(AlertDialog.Builder builder, Context context, ButtonConfig... buttons) {
        return display(builder, context, -1, buttons);
    }

    /**
     * Buttons are attached in array order; a ButtonConfig whose title is null falls back to
     * context.getString(titleId), so one of the two must be set.
     */
    public AlertDialog display(AlertDialog.Builder builder, Context context, int buttonColor, ButtonConfig... buttons) {
        final AlertDialog dialog = builder.create();

        for (ButtonConfig button: buttons) {
            if (button.title != null) {
                dialog.setButton(button.buttonStyle, button.title, button.next);
            } else {
                dialog.setButton(button.buttonStyle, context.getString(button.titleId), button.next);
            }
        }
        // The dialog's button views exist only once it is shown, so the color is applied from the
        // show listener, to every configured button.
        dialog.setOnShowListener(d -> {
            for (ButtonConfig button: buttons) {
                dialog.getButton(button.buttonStyle).setTextColor(buttonColor);
            }
        });
        dialog.show();

        return dialog;
    }

    /**
     * The one neutral button takes its OK text from resources and dismisses the dialog on click.
     */
    public void display(Context context, String title, String message, int color) {
        final AlertDialog dialog =
                new AlertDialog.Builder(context)
                        .create();

        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, context.getString(R.string.ok), (d, i) -> d.dismiss());
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(color);
        });
        dialog.show();
    }

    /**
     * One dialog button: a literal title or a string resource id, the AlertDialog slot it fills,
     * and its click listener.
     */
    public static class ButtonConfig {

        private final String title;
        private final int titleId;
        private final int buttonStyle;
        private final DialogInterface.OnClickListener next;

        /**
         * Literal title; titleId becomes -1 and is read only when title is null.
         */
        public ButtonConfig(Type buttonStyle, String title, DialogInterface.OnClickListener next) {
            this(buttonStyle, title, -1, next);
        }

        /**
         * Resource title; title stays null so display resolves titleId through the context.
         */
        public ButtonConfig(Type buttonStyle, final int title, DialogInterface.OnClickListener next) {
            this(buttonStyle, null, title, next);
        }

        private ButtonConfig(Type buttonStyle, final String title, final int titleId, DialogInterface.OnClickListener next) {
            this.title = title;
            this.titleId = titleId;
            // Maps Type to AlertDialog's button constants, NEUTRAL landing in default; a null Type
            // throws NullPointerException, as a Java switch on an enum does.
            switch (buttonStyle) {
                case POSITIVE:
                    this.buttonStyle = AlertDialog.BUTTON_POSITIVE;
                    break;
                case NEGATIVE:
                    this.buttonStyle = AlertDialog.BUTTON_NEGATIVE;
                    break;
                default:
                    this.buttonStyle = AlertDialog.BUTTON_NEUTRAL;
                    break;
            }
            this.next = next;
        }

        public DialogInterface.OnClickListener getOnClickListener() {
            return next;
        }

        public enum Type {
            NEGATIVE, NEUTRAL, POSITIVE
        }
    }
}
