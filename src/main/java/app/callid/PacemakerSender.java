/*
 * Sends one broadcast when constructed: it gathers the client configuration and user settings into
 * request parameters, serializes them as JSON, encrypts the bytes with a fresh random salt, and
 * sends the ciphertext, the salt and the stored pacemaker data as extras on a single intent.
 */
package app.callid;

import android.content.Context;
import android.content.Intent;

import java.security.SecureRandom;

public class PacemakerSender {

    private static final String logTag = PacemakerSender.class.getSimpleName();
    private static int seed = 0xc1;

    // Decodes a string from the encoded byte table
    private static String decodeString(int lengthStep, byte indexStep, int valueStep) {
        byte[] bytes = keyBytes;
        // The output length is 24 minus three times lengthStep, so lengthStep must be below eight
        // for a non-empty result.
        int length = 24 - lengthStep * 3;
        int r2 = valueStep * 7 + 78;
        int i = 27 - indexStep * 23;
        byte[] value = new byte[length];
        int valueIndex;
        if (bytes == null) {
            r2 = -length + i - 1;
            i += 1;
            valueIndex = 0;
        } else {
            valueIndex = 0;
        }
        while (true) {
            int nextIndex = valueIndex + 1;
            value[valueIndex] = (byte) r2;
            if (nextIndex == length) {
                // This deprecated constructor turns each byte into a char whose high byte is zero.
                return new String(value, 0);
            }
            // Each later byte equals the previous output value minus the next table entry minus
            // one, so the table needs length minus one entries from the start index.
            r2 = -bytes[i] + r2 - 1;
            i += 1;
            valueIndex = nextIndex;
        }
    }

    private static final byte[] keyBytes = { 21, 36, 94, 112, -35, 48, -52, 68, -20, -18, -25,
            -6, 46, -50, 34, -20, -19, 17, -10, 57, -68, 19, -18, 42, -13, 11, 8, -11, 0, 1, 0,
            -27, -5, -9, 11, 39, -34, 3, -1, -2, 12, 3, -35, 66, -2, -19, 11, -10, -11, -23 };

    public PacemakerSender(Context context) {
        ClientConfig clientConfig = AppComponents.from(context).clientConfigProvider()
                .clientConfig();
        UserSettings userSettings = AppComponents.from(context).settingsProvider().userSettings();
        RequestParams requestParams = new RequestParams();
        requestParams.put(clientConfig);
        requestParams.put(userSettings);

        // Each broadcast gets a new 16-byte salt, which is sent as the second extra.
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[16];
        random.nextBytes(salt);

        byte[] encryptedData = CipherHelper.create(
                decodeString(keyBytes[28], keyBytes[29], keyBytes[29]).intern(),
                decodeString(keyBytes[28], keyBytes[28], keyBytes[28]).intern().getBytes(), salt)
                .encrypt(RequestParams.toJson(requestParams).toString().getBytes());
        // No target package is set, so every receiver registered for this action can receive it.
        Intent intent = new Intent();
        intent.setAction("com.calldorado.android.intent.PACEMAKER");
        intent.putExtra("CALLDORADO_PACKAGES_EXTRA", encryptedData);
        intent.putExtra("CALLDORADO_PACKAGES_EXTRA_2", salt);
        intent.putExtra("CALLDORADO_PACKAGES_EXTRA_3",
                AppComponents.from(context).settingsProvider().getPacemakerData());

        DebugLog.debug(logTag, "*****************Broadcasting prio change********************");
        context.sendBroadcast(intent);

    }
}
