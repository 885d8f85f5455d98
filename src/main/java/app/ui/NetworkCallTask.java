/*
 * Runs one of two tasks chosen by $r8$classId. Variant 0 removes a pending Handler callback and,
 * when its flag is set, unregisters a content observer. Variant 1 executes an OkHttp call
 * synchronously, turns 401 and 403 into an HttpStatusException, turns other failures into an
 * exception or, for retryable GET requests, a cached JSON copy, and on success parses the body as
 * JSON and writes GET bodies to the client's cache file. The shared fields mean different things
 * per variant, so constructor and case must match.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.analytics.ApiClient;
import app.analytics.ErrorMessageParser;
import app.analytics.HttpStatusException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NetworkCallTask implements Function0 {
    public final int $r8$classId;
    /**
     * Holds the Call in variant 1 and the Handler in variant 0.
     */
    public final Object $context;
    /**
     * The HTTP method string in variant 1; the callback to remove in variant 0.
     */
    public final Object $host;
    /**
     * Variant 1: permits the cache fallback on failure; variant 0: whether the observer is
     * unregistered.
     */
    public final boolean $expectJson;
    /**
     * The ApiClient in variant 1; the Context in variant 0.
     */
    public final Object $observer;
    /**
     * The cache key in variant 1; the observer to unregister in variant 0.
     */
    public final Object $target;

    public NetworkCallTask(Call call, boolean bl, String string, ApiClient apiClient, String string2, CoroutineScope scope) {
        this.$r8$classId = 1;
        this.$context = call;
        this.$expectJson = bl;
        this.$host = string;
        this.$observer = apiClient;
        this.$target = string2;
    }

    public NetworkCallTask(Handler handler, A2.k_2 runnable, boolean bl, Context context, DebouncedObserver debouncedObserver) {
        this.$r8$classId = 0;
        this.$context = handler;
        this.$host = runnable;
        this.$expectJson = bl;
        this.$observer = context;
        this.$target = debouncedObserver;
    }

    @Override
    public final Object invoke() {
        try {
            boolean expectJson = this.$expectJson;
            Object target = this.$target;
            Object observer = this.$observer;
            Object host = this.$host;
            Object context = this.$context;
            switch (this.$r8$classId) {
                case 0: {
                    Context appContext = (Context) observer;
                    DebouncedObserver debouncedObserver = (DebouncedObserver) target;
                    ((Handler) context).removeCallbacks((A2.k_2) host);
                    if (expectJson) {
                        try {
                            appContext.getContentResolver().unregisterContentObserver(debouncedObserver);
                        } catch (Throwable e) {
                            a.a_2.v(e);
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // execute() blocks the calling thread until a response arrives and throws
                    // IOException on network failure.
                    Response response = ((Call) context).execute();
                    JsonElement element;
                    try {
                        String body;
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            // string() reads the whole body once; the text feeds both the error
                            // message and the parsing below.
                            body = responseBody.string();
                        } else {
                            body = null;
                        }
                        // A missing body becomes an empty string, so later steps never see null.
                        if (body == null) {
                            body = "";
                        }
                        String serverMessage = ErrorMessageParser.extractMessage(body);
                        // Auth failures always throw, even for GET with a cached copy; without a
                        // server message the text is, for example, "Token rejected (401).".
                        if (response.code() == 401 || response.code() == 403) {
                            String message = serverMessage == null ? "Token rejected (" + response.code() + ")." : serverMessage;
                            int code = response.code();
                            throw new HttpStatusException(message, code);
                        }
                        boolean successful = response.isSuccessful();
                        String method = (String) host;
                        ApiClient client = (ApiClient) observer;
                        String cacheKey = (String) target;
                        if (!successful) {
                            // Retryable GET failures fall back to the cached copy when one exists.
                            if (!expectJson || !method.equals("GET")
                                    || response.code() < 500 && response.code() != 408 && response.code() != 429
                                    || (element = ApiClient.readCached(client, cacheKey)) == null) {
                                StringBuilder builder;
                                if (serverMessage != null) {
                                    int code = response.code();
                                    builder = new StringBuilder("Server error ");
                                    builder.append(code);
                                    builder.append(": ");
                                    builder.append(serverMessage);
                                } else {
                                    int code = response.code();
                                    builder = new StringBuilder("Server error ");
                                    builder.append(code);
                                }
                                // Example: code 500 with server message "busy" gives "Server error
                                // 500: busy"; without one, "Server error 500".
                                String message = builder.toString();
                                int code = response.code();
                                throw new HttpStatusException(message, code);
                            }
                        } else {
                            // When x3.s_2.h0(body) is true the result is JsonNull and parsing is
                            // skipped.
                            if (x3.s_2.h0(body)) {
                                element = JsonNull.INSTANCE;
                            } else {
                                try {
                                    element = Json.Default.parseToJsonElement(body);
                                } catch (Exception e) {
                                    // Any parse exception is reported as this IOException with a
                                    // fixed message.
                                    throw new IOException("Unexpected response (not JSON)");
                                }
                            }
                            // GET bodies are cached whatever expectJson is, and the raw body text
                            // is written, not the parsed element.
                            if (method.equals("GET")) {
                                try {
                                    ApiClient.Companion companion = ApiClient.Companion;
                                    // A null file means nothing is cached for this key.
                                    File file = client.cacheFile(cacheKey);
                                    if (file != null) {
                                        File parentFile = file.getParentFile();
                                        if (parentFile != null) {
                                            // Parent directories are created first; the mkdirs
                                            // result is ignored, and any write failure goes to
                                            // a.a_2.v without failing the request.
                                            parentFile.mkdirs();
                                        }
                                        g0.c_2.A(file, body);
                                    }
                                } catch (Throwable e) {
                                    a.a_2.v(e);
                                }
                                ApiClient.Companion companion = ApiClient.Companion;
                            }
                        }
                    } catch (Throwable thrown) {
                        // The response goes to g0.p_2.j with the thrown error before rethrowing,
                        // and with null on the normal path, so both exits pass through it.
                        g0.p_2.j(response, thrown);
                        throw thrown;
                    }
                    g0.p_2.j(response, null);
                    // element is the parsed JSON, JsonNull or the cached copy.
                    return element;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass through invoke(), which declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast rethrows the original throwable unchanged; the declared return type
        // only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
