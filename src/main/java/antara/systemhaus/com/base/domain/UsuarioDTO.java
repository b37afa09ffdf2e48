package antara.systemhaus.com.base.domain;

/**
 * Sent with the user and password to sign in; the server answers with the user and company.
 */
public class UsuarioDTO {
    private String nmUsuario;
    private String senha;
    private Integer cdEmpresa;

    public String getNmUsuario() {
        return nmUsuario;
    }

    public void setNmUsuario(String nmUsuario) {
        this.nmUsuario = nmUsuario;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public Integer getCdEmpresa() {
        return cdEmpresa;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }
}
