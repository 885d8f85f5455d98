package app.analytics;

/** Exception carrying an HTTP status code. */
public final class HttpStatusException extends Exception {
  /**
   * Numeric HTTP status of the response that raised this exception.
   */
  public final int status;

  public HttpStatusException(String message, int status) {
    super(message);
    this.status = status;
  }
}
