/*
 * Wrapper around a list of SugestaoOperacaoEstoqueView that starts empty, so getSugestoesList
 * returns a non-null list until the setter stores another list or null.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist.domain;

import java.util.ArrayList;
import java.util.List;

public class SugestaoOperacaoEstoqueList {
    private List<SugestaoOperacaoEstoqueView> sugestoesList = new ArrayList<>();

    public List<SugestaoOperacaoEstoqueView> getSugestoesList() {
        return sugestoesList;
    }

    public void setSugestoesList(List<SugestaoOperacaoEstoqueView> sugestoesList) {
        this.sugestoesList = sugestoesList;
    }
}
