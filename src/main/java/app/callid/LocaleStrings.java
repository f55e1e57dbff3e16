/*
 * Picks a caller-ID string table by language code. Only "ko" gets a table, a new CallIdStrings;
 * any other code, or null, gets null. StringResources holds one public String field per caller-ID
 * label, which a table fills in.
 */
package app.callid;

/**
 * Hands out the caller-ID string table for a language.
 */
public final class LocaleStrings {

    /**
     * Returns the table for the given ISO language code, or null where there is none.
     */
    public static StringResources forLanguage(String language) {
        // The literal comes first in the comparison, so a null language returns null instead of
        // throwing. A new table is built on every call, so no two callers share one object.
        return "ko".equals(language) ? new CallIdStrings() : null;
    }

    /**
     * Every field starts as null until something assigns it, so readers must expect null for any
     * label a table leaves out.
     */
    public static class StringResources {
        public String
                newCallerIdFeature, useCallerId, notUsed, newFeatureNotice, allow, deny, spamCall,
                searchResults, unknownContact, writeEmail, reminderSettings, removeAds,
                contactByWhatsapp, contactBySkype, searchGoogle, warnFriends, alternative, details,
                sponsored, install, endCall, checkContact, enterName, cancel, reminder, callBack,
                avoidSpamCall, spamBlockMessage, shareContactMessage, suggestContact, undo,
                blockedNumber, unblockedNumber, reminderSet, selectTime, fiveMinutes, thirtyMinutes,
                oneHour, customTime, cannotCallNow, sendText, onTheWay, customMessage, text, turnOff,
                cancelAction, confirmBlockContact, networkError, privateNumber, searching,
                callCompleted, noAnswer, other, redial, callNow, save, missedCallNotice, contactSaved,
                newContact, send, foundIn, foundInContacts, writeReview, writeReviewNow, ratingSent,
                rateCompany, settings, callIdSettings, missedCall, callIdHandlingInfo, completedCall,
                completedCallIdInfo, noResponse, noResponseCallIdInfo, liveCallId, verifyUnknownSender,
                add, callIdForContacts, liveCallIdLocation, selectLocation, top, middle, bottom, info,
                readTerms, version, currentScreen, changesApplyNote, notice, liveCallIdRequirement,
                unknownCall, unknownCallIdInfo, freeCallId, freeCallIdNotice, settingsLabel,
                freeCallIdEula, goToApp, block, map, like, unknownContactLabel, editPhoneInfo,
                helpOthers, willHelp, thanksForHelp, businessNumber, category, businessName, saveLabel,
                nameLabel, surname, address, postalCode, city, enterAllFields, doNotShowAgain, confirm,
                premiumPermissionNote, permissionDescription, overlayPermission, overlayPermissionNote,
                changesSaved, improveSearchHint, permissionWarning, minimumCallIdWarning, dontAskAgain;
    }
}
