/*
 * Callback that receives the text TextWatcherMethodUtil extracts before a trailing newline.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist.util;

public interface ActionFunction {
    void execute(String textRead);
}
