/*
 * Declares one Retrofit endpoint that POSTs a DefaultRequestFilter body to a path relative to the
 * base URL and returns an unexecuted Call for a RequestResult holding a
 * SugestaoOperacaoEstoqueList.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist.repository;

import antara.systemhaus.com.base.request.retrofit.RequestResult;

import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.DefaultRequestFilter;
import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.SugestaoOperacaoEstoqueList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SugestaoOperacaoEstoqueWebService {
    @POST("sugestaoOperacaoEstoque/list")
    Call<RequestResult<SugestaoOperacaoEstoqueList>>
    list(@Body DefaultRequestFilter request);
}
