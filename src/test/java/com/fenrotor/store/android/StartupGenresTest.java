package com.fenrotor.store.android;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenrotor.store.shared.models.api.genres.GenreItem;
import com.fenrotor.store.shared.models.api.genres.GenresList;
import com.fenrotor.store.shared.util.OnFail;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * At its start MobileApplication gets an application session from the server and refreshes the genres
 * list with it; GenresListProvider then holds the genres of the data file.
 */
@RunWith(StoreTestRunner.class)
public class StartupGenresTest {

    @Test
    public void theStartGetsAnApplicationSessionAndRefreshesTheGenres() throws Exception {
        File genresFile = new File(StoreTestRunner.application().getFilesDir(), "models/genresList.json");
        StoreTestRunner.waitUntil("the genres list is saved", genresFile::exists);

        assertFalse("no application session stored", applicationSessionToken().isEmpty());

        List<GenresList> held = new ArrayList<>();
        StoreTestRunner.application().getMobileApplicationComponent().genresListProvider()
                .subscribe(held::add, new OnFail() {
                    @Override
                    public void run() {
                        throw new AssertionError(message);
                    }
                }).dispose();
        List<String> names = new ArrayList<>();
        for (GenreItem item : held.get(0).getItems()) {
            names.add(item.getName());
        }
        assertEquals(catalogueGenreNames(), names);
    }

    public static String applicationSessionToken() {
        String path = StoreTestRunner.application().getDatabasePath("FoundationDatabase").getPath();
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = database.rawQuery("select token from AppSessionInfo", null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }

    private static List<String> catalogueGenreNames() throws Exception {
        List<String> names = new ArrayList<>();
        try (Reader reader = new FileReader("stubs/backend/catalogue.json")) {
            for (JsonElement genre : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("genres")) {
                names.add(genre.getAsJsonObject().get("name").getAsString());
            }
        }
        return names;
    }
}
