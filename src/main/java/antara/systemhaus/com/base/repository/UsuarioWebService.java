/*
 * Declares the sign-in endpoint: the user DTO is posted as JSON and answered wrapped in
 * RequestResult.
 */
package antara.systemhaus.com.base.repository;

import antara.systemhaus.com.base.domain.UsuarioDTO;
import antara.systemhaus.com.base.request.retrofit.RequestResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UsuarioWebService {
    @POST("usuario/login")
    Call<RequestResult<UsuarioDTO>> login(@Body UsuarioDTO usuario);
}
