package com.samsung.android.app.routines.ui.main.tipcard;

/**
 * Tip Card Object to be shown TipCard View
 */

public class TipCard {
    /**
     * The tag is fixed at construction and has no setter. The adapter puts it on both buttons so
     * listeners can tell cards apart.
     */
    private String tag;
    private String title;
    private String description;
    private String buttonText;
    /**
     * The close button shows unless turned off. A null or empty title makes the adapter hide the
     * title view.
     */
    private boolean closeButtonVisible = true;

    public TipCard (String tag) {
        this.tag = tag;
    }

    /**
     * Returns buttonText of this object
     */
    public String getButtonText() {
        return buttonText;
    }

    /**
     * Return description message of this object
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns tag information of this object
     * @return string
     */
    public String getTag() {
        return tag;
    }

    /**
     * Returns title message of this object
     * @return usually, it can be empty text
     */
    public String getTitle() {
        return title;
    }

    /**
     * Checks if close button is visible or not
     * @return boolean value of close button
     */
    public boolean isCloseButtonVisible() {
        return closeButtonVisible;
    }

    /*
    Set methods for each field except the tag
     */
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCloseButtonVisible(boolean closeButtonVisible) {
        this.closeButtonVisible = closeButtonVisible;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
