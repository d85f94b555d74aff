/*
 * Plain data holder for one notification: id, title, body, date text, and an inner Decoration with
 * two icon paths that is created along with it.
 */
package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

@Keep
public final class Notification
{
    public String messageId;
    public String titleText;
    public String bodyText;
    public String messageDate;
    public Decoration decoration = new Decoration();

    @Keep
    public final class Decoration
    {
        public String mainIcon;
        public String subIcon;
    }
}
