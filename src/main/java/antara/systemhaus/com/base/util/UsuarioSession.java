/*
 * Holds the signed-in user name and company in one process-wide instance, which LoginActivity
 * fills and logOut clears.
 */
package antara.systemhaus.com.base.util;

/**
 * The signed-in user, kept from sign-in until logOut.
 */
public class UsuarioSession {
    private static final UsuarioSession instance = new UsuarioSession();
    private String userName;
    private Integer cdEmpresaLogada;

    public static UsuarioSession getInstance() {
        return instance;
    }

    public void logIn(String userName, Integer cdEmpresaLogada) {
        this.userName = userName;
        this.cdEmpresaLogada = cdEmpresaLogada;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getCdEmpresaLogada() {
        return cdEmpresaLogada;
    }

    /**
     * Clearing both fields makes getUserName return null, which the tests use to detect sign-out.
     */
    public void logOut() {
        logIn(null, null);
    }
}
