/*
 * Stand-in for the QMBForm form library, which no registry serves: what sections and rows have in
 * common, a tag that names the item and the title shown for it.
 */
package com.quemb.qmbform.descriptor;

public class FormItemDescriptor {

    private final String tag;
    private String title;

    FormItemDescriptor(String tag, String title) {
        this.tag = tag;
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
