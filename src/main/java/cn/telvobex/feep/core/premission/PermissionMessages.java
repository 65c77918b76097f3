/*
 * Maps a permission name to a localized message explaining that the request failed, choosing it by
 * substring checks on the name and grouping related permissions under one shared message.
 */
package cn.telvobex.feep.core.premission;

import android.content.Context;

import cn.telvobex.feep.core.R;

/**
 * 权限申请失败消息
 */

public class PermissionMessages {
    /**
     * Checks run top to bottom and the first match wins, so a name containing two keywords gets
     * the earlier branch's message. Matching is a case-sensitive substring search, and a null
     * permission throws NullPointerException.
     */
    public static String getFailureMessage(Context context, String permission) {
        String message;
        if (permission.contains("STORAGE")) {
            // For example android.permission.READ_EXTERNAL_STORAGE contains STORAGE and ends here.
            message = context.getResources().getString(R.string.permission_msg_request_failed_storage);
        } else if (permission.contains("PHONE") ||
                permission.contains("READ_CALL_LOG") ||
                permission.contains("WRITE_CALL_LOG") ||
                permission.contains("USE_SIP") ||
                permission.contains("PROCESS_OUTGOING_CALLS") ||
                permission.contains("ADD_VOICEMAIL")) {
            // For example android.permission.CALL_PHONE and READ_PHONE_STATE both contain PHONE.
            message = context.getResources().getString(R.string.permission_msg_request_failed_phone);
        } else if (permission.contains("CONTACTS") ||
                permission.contains("GET_ACCOUNTS")) {
            // For example android.permission.READ_CONTACTS lands here, as does GET_ACCOUNTS.
            message = context.getResources().getString(R.string.permission_msg_request_failed_contact);
        } else if (permission.contains("CALENDAR")) {
            message = context.getResources().getString(R.string.permission_msg_request_failed_calendar);
        } else if (permission.contains("CAMERA")) {
            message = context.getResources().getString(R.string.permission_msg_request_failed_camera);
        } else if (permission.contains("LOCATION")) {
            // Covers both ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION.
            message = context.getResources().getString(R.string.permission_msg_request_failed_location);
        } else if (permission.contains("RECORD_AUDIO")) {
            message = context.getResources().getString(R.string.permission_msg_request_failed_record);
        } else if (permission.contains("SMS") ||
                permission.contains("RECEIVE_MMS") ||
                permission.contains("RECEIVE_WAP_PUSH") ||
                permission.contains("READ_CELL_BROADCASTS")) {
            // SEND_SMS, READ_SMS and RECEIVE_SMS all match via SMS.
            message = context.getResources().getString(R.string.permission_msg_request_failed_sms);
        } else {
            // Any name with none of the keywords, such as android.permission.INTERNET, gets the
            // generic message.
            message = context.getResources().getString(R.string.permission_msg_request_failed);
        }
        return message;
    }

}
