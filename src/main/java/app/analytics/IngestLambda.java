/*
 * POSTs one batch body to the ingest path under baseUrl and wraps the status code and response
 * text in an HttpResponse. invoke copies the body and idempotency key into a fresh instance and
 * runs it at once. The token is fetched on every call, the body never suspends, and network errors
 * propagate unchecked.
 */
package app.analytics;

import java.io.IOException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Posts one event batch to the ingest endpoint with a bearer token and an idempotency key. Without a
 * token it answers with a synthetic 401 response.
 */
public final class IngestLambda extends SuspendLambda implements Function3 {
  public final String baseUrl;
  public final Function0 tokenProvider;
  public String body;
  public String idempotencyKey;

  public IngestLambda(Function0 tokenProvider, String baseUrl, Continuation completion) {
    super(3, completion);
    this.tokenProvider = tokenProvider;
    this.baseUrl = baseUrl;
  }

  @Override
  public final Object invoke(Object o, Object o1, Object o2) {
    // A new instance per call keeps body and idempotencyKey apart when calls run concurrently.
    IngestLambda lambda = new IngestLambda(this.tokenProvider, this.baseUrl, (Continuation) o2);
    lambda.body = (String) o;
    lambda.idempotencyKey = (String) o1;
    return lambda.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
      Object obj2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(obj);
      String str = this.body;
      String str2 = this.idempotencyKey;
      String str3 = (String) this.tokenProvider.invoke();
      // A null token short-circuits: no request is sent, and the caller sees a 401 with no body,
      // as if the server had refused.
      if (str3 == null) {
          return new HttpResponse(401, (String) null);
      }
      // Trailing slashes are trimmed from baseUrl, so a base ending in "/" or "//" still gets
      // exactly one slash before "actions".
      Request request = new Request.Builder()
              .url(StringsKt.trimEnd(this.baseUrl, new char[]{'/'}) + "/actions/events/ingest")
              .header("Authorization", "Bearer " + str3)
              .header("Idempotency-Key", str2)
              .post(RequestBody.Companion.create(str, MediaType.Companion.get("application/json")))
              .build();
      Response response;
      try {
          response = EventsRuntime.httpClient.newCall(request).execute();
      } catch (IOException e) {
          // The IOException is rethrown unchanged, so it escapes invokeSuspend even though
          // invokeSuspend does not declare it.
          throw sneakyThrow(e);
      }
      HttpResponse httpResponse;
      try {
          int code = response.code();
          Object token;
          try {
              ResponseBody body = response.body();
              if (body != null) {
                  token = body.string();
              } else {
                  token = null;
              }
          } catch (Throwable th) {
              // A failure while reading the body is caught here, so the status code is still
              // returned, with a null body.
              token = ResultKt.createFailure(th);
          }
          httpResponse = new HttpResponse(code, (String) (token instanceof Result.Failure ? null : token));
      } catch (Throwable th) {
          // On failure the response is closed with the thrown error attached and then rethrown. On
          // success it is closed after the result is built.
          try {
              throw th;
          } finally {
              CloseableKt.closeFinally(response, th);
          }
      }
      CloseableKt.closeFinally(response, null);
      return httpResponse;
  }

  /** Rethrows a checked exception unchanged without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }

}
