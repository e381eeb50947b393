/*
 * Serializable holder for one text shown as a row of the translation list.
 */
package app.model;

import java.io.Serializable;

public class TranslationEntry implements Serializable {

    public String text;

    public TranslationEntry(String text, String input) {
        this.text = text;
    }

}
