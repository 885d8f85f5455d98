/*
 * Parses a JSON error body and returns a short human-readable message from it, or null. Any parse
 * or read failure is caught and turned into null, so callers never see an exception. The body must
 * be a JSON object; a JSON array or primitive at the top level also yields null.
 */
package app.analytics;

import java.util.Iterator;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Picks a short message (the first non-blank string of "error", "message" or "detail", at most 240
 * characters) out of a JSON error body. Returns null when there is none or the body cannot be parsed.
 */
public abstract class ErrorMessageParser {
  public static String extractMessage(String body) {
      Object result;
      try {
          JsonElement parsed = Json.Default.parseToJsonElement(body);
          JsonObject object;
          if (parsed instanceof JsonObject) {
              object = (JsonObject) parsed;
          } else {
              object = null;
          }
          if (object == null) {
              return null;
          }
          String str = null;
          // Keys are tried in this order, so "error" wins over "message" and "message" over
          // "detail". A key holding a number, an object or a blank string is skipped, and the
          // search goes on to the next key.
          Iterator it2 = CollectionsKt.listOf(new String[]{"error", "message", "detail"}).iterator();
          while (it2.hasNext()) {
              Object obj = object.get(it2.next());
              JsonPrimitive primitive = obj instanceof JsonPrimitive ? (JsonPrimitive) obj : null;
              if (primitive != null && primitive.isString()) {
                  String content = primitive.getContent();
                  if (content != null && !StringsKt.isBlank(content)) {
                      str = content;
                      break;
                  }
              }
          }
          if (str != null) {
              // Example: a 300-character message keeps its first 240 characters, while a
              // 40-character one passes through unchanged.
              result = StringsKt.take(str, 240);
          } else {
              result = null;
          }
      } catch (Throwable th) {
          // Every throwable, including a JSON syntax error, is stored as a Result failure, which
          // the return maps to null.
          result = ResultKt.createFailure(th);
      }
      return (String) (result instanceof Result.Failure ? null : result);
  }

}
