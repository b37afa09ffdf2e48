/*
 * Plain mutable holder for an Integer cdEmpresa, a String cdPrograma and a user string; unlike the
 * DTOs beside it, it is not Serializable, and each field stays null until its setter runs.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist.domain;

public class DefaultRequestFilter {
    private Integer cdEmpresa;
    private String cdPrograma;
    private String usuarioStamp;

    public Integer getCdEmpresa() {
       return cdEmpresa;
    }

    public String getCdPrograma() {
        return cdPrograma;
    }

    public String getUsuarioStamp() {
        return usuarioStamp;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public void setCdPrograma(String cdPrograma) {
        this.cdPrograma = cdPrograma;
    }

    public void setUsuarioStamp(String usuarioStamp) {
        this.usuarioStamp = usuarioStamp;
    }
}
