package app.auth;

/** The runtime bridge as the settings screen takes it (see app.media3.DataBuffer); no account exists. */
public interface AuthManager {
}
