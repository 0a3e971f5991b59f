// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.*;
import com.google.gson.*;

/**
 * Static and English only, while Minecraft's Language is an instance chosen for the selected
 * locale.
 */
public final class Language {
   private static final Map<String, String> TEXTS = new ConcurrentHashMap<>();

   /** Reads every assets/NAMESPACE/lang/en_us.json on the classpath. */
   public static void load(String namespace) {
      try {
         for (URL url : Collections.list(Language.class.getClassLoader()
            .getResources("assets/" + namespace + "/lang/en_us.json")))
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
               new Gson().fromJson(reader, JsonObject.class).entrySet()
                  .forEach(entry -> TEXTS.put(entry.getKey(), entry.getValue().getAsString()));
            }
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   public static String getOrDefault(String key) { return TEXTS.getOrDefault(key, key); }
}
