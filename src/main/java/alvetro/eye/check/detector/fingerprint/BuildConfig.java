package alvetro.eye.check.detector.fingerprint;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
