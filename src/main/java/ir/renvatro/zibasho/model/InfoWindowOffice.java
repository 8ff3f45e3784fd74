/*
 * In-memory holder linking an office ID to its image path, a loaded Drawable and a loaded flag; it
 * has no JSON mapping.
 */
package ir.renvatro.zibasho.model;

import android.graphics.drawable.Drawable;

public class InfoWindowOffice {

    private Drawable imageDrawable;
    private String imagePath;
    /**
     * Set independently of imageDrawable. Nothing here keeps the two in step, so whoever loads the
     * image must set both.
     */
    private boolean isImageLoaded;
    private int OfficeID;

    public Drawable getImageDrawable() {
        return imageDrawable;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getOfficeID() {
        return OfficeID;
    }

    public boolean isImageLoaded() {
        return isImageLoaded;
    }

    public void setImageDrawable(Drawable imageDrawable) {
        this.imageDrawable = imageDrawable;
    }

    public void setImageLoaded(boolean imageLoaded) {
        isImageLoaded = imageLoaded;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setOfficeID(int officeID) {
        OfficeID = officeID;
    }
}
