/*
 * Robolectric tests for the caller-ID parts: the broadcast the splash screen sends, the
 * blocked-package check and the Korean string table.
 */
package app.callid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jaldelix.tricksupdateforwhatsapp.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallIdTest {

    @Test
    public void splashBroadcastsEncryptedPacemaker() {
        // Two splash screens are created so that two broadcasts can be compared; each is expected
        // to carry an encrypted payload.
        Robolectric.buildActivity(SplashScreenActivity.class).create();
        Robolectric.buildActivity(SplashScreenActivity.class).create();

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(2, sent.size());
        Intent first = sent.get(0);
        assertEquals("com.calldorado.android.intent.PACEMAKER", first.getAction());
        byte[] encrypted = first.getByteArrayExtra("CALLDORADO_PACKAGES_EXTRA");
        // Decoding as ISO-8859-1 maps each byte to exactly one char, so this check fails if the
        // plain JSON key is still visible in the bytes.
        assertFalse(new String(encrypted, StandardCharsets.ISO_8859_1).contains("\"packageName\""));
        // The two payloads must differ, so the ciphertext cannot be the same on every send.
        assertFalse(Arrays.equals(encrypted, sent.get(1).getByteArrayExtra("CALLDORADO_PACKAGES_EXTRA")));
        // The second extra must be 16 bytes long, and the third must equal the stored priority,
        // which getPacemakerData writes on first use and then reads back.
        assertEquals(16, first.getByteArrayExtra("CALLDORADO_PACKAGES_EXTRA_2").length);
        assertEquals(AppComponents.from(RuntimeEnvironment.getApplication()).getPacemakerData(),
                first.getLongExtra("CALLDORADO_PACKAGES_EXTRA_3", -1));
    }

    @Test
    public void blocksListedPackagesOnly() {
        assertTrue(BlockedPackages.isBlockedPackage("embware.phoneblocker"));
        assertFalse(BlockedPackages.isBlockedPackage("com.jaldelix.tricksupdateforwhatsapp"));
    }

    @Test
    public void koreanGetsCallIdStrings() {
        assertTrue(LocaleStrings.forLanguage("ko") instanceof CallIdStrings);
        assertNull(LocaleStrings.forLanguage("en"));
    }
}
