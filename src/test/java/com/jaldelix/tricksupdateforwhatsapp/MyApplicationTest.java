/*
 * Checks the locale that the application sets at startup for the device language given by each
 * Config qualifier. A listed language is applied and its own display name is stored; an unlisted
 * one falls back to English.
 */
package com.jaldelix.tricksupdateforwhatsapp;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    @Config(qualifiers = "de")
    public void storesDisplayLanguageAndSetsListedLocale() {
        Application app = RuntimeEnvironment.getApplication();
        // This is the preference file and key the application writes; the stored value is the
        // language's name in that language.
        assertEquals("Deutsch", app.getSharedPreferences("TrickAndUpdateForWhatsapp", 0).getString("KEY_LANGUAGE", null));
        assertEquals("de", app.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    @Config(qualifiers = "es")
    public void lowerCaseSpanishNameSetsSpanish() {
        assertEquals("es", RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    @Config(qualifiers = "sv")
    public void unlistedLanguageFallsToEnglish() {
        // Swedish is not listed, so the configuration locale becomes English.
        assertEquals("en", RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.getLanguage());
    }
}
