package app.analytics;

/** Companion object of {@link SuiteIdentity}; its call is the static {@link SuiteIdentity#isSuiteInstalled}. */
public final class SuiteIdentityCompanion {
}
