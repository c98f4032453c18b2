/*
 * Shared request code that WhatsAppSharer passes when it starts the share chooser.
 */
package app.share;

public class RequestCodes {
    public static final Integer SHARE_REQUEST_CODE = 2;
}
