/*
 * Holds restored state and live value providers for one saveable scope. The constructor copies a
 * restored map of key to value lists into providers, and consumeValue hands those values out one
 * at a time per key. registerProvider collects suppliers under non-blank keys in extraProviders.
 * snapshot merges both maps into a fresh HashMap, calling every supplier and checking each
 * non-null result with the validator. Restored entries are copied first, so a registered provider
 * with the same key replaces them in the snapshot.
 */
package app.state;

import app.collection.ArrayConstants;
import app.collection.ArrayMap;

import kotlin.collections.MapsKt;

import app.media3.RegistrationHandle;

import app.text.Chars;

import app.util.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MapStateRegistry implements StateRegistry {
   /**
    * Created on the first registerProvider call, so null means nothing has been registered. Each
    * value is a list of Function0 suppliers in registration order.
    */
   public ArrayMap extraProviders;
   public final Function1 validator;
   /**
    * Restored values still waiting to be consumed, stored as key to List; null when the
    * constructor got a null or empty map.
    */
   public final ArrayMap providers;

   @Override
   public final boolean canBeSaved(Object var1) {
      // The validator must return a Boolean; a null or non-Boolean result fails the cast.
      return (Boolean)this.validator.invoke(var1);
   }

   @Override
   public final Map snapshot() {
      ArrayMap var1 = this.providers;
      // When neither map exists, the result is an empty map from MapsKt rather than a new HashMap.
      if (var1 == null && this.extraProviders == null) {
         return MapsKt.emptyMap();
      }

      int var6 = var1 != null ? var1.size : 0;
      ArrayMap var3 = this.extraProviders;
      int var7 = var3 != null ? var3.size : 0;
      // Sized for both maps together; a key found in both collapses to one entry.
      Map var5 = new HashMap(var6 + var7);
      if (var1 != null) {
         Object[] var11 = var1.keys;
         Object[] var10 = var1.values;
         long[] var9 = var1.metadata;
         // Index of the last metadata group to scan. It is negative when metadata has fewer than
         // two elements, and then the scan is skipped.
         int var16 = var9.length - 2;
         if (var16 >= 0) {
            int var8 = 0;

            // Walks the occupied slots of each 8-slot metadata group.
            while(true) {
               long var12 = var9[var8];
               if ((~var12 << 7 & var12 & -9187201950435737472L) != -9187201950435737472L) {
                  // Number of slots to scan in this group: 8 normally, 7 for the last one.
                  // Example: with metadata length 3, var16 is 1. Group 0 gives ~(-1)>>>31 = 0, so
                  // 8 slots, while group 1 gives ~0>>>31 = 1, so 7 slots.
                  int var14 = 8 - (~(var8 - var16) >>> 31);

                  for(int var2 = 0; var2 < var14; ++var2) {
                     // A low control byte below 128 marks an occupied slot, and its key and value
                     // sit at index group*8 + slot; for example, slot 3 of group 2 is index 19.
                     if ((var12 & 255L) < 128L) {
                        int var15 = (var8 << 3) + var2;
                        String var17 = (String)var11[var15];
                        List var18 = (List)var10[var15];
                        // Restored lists go in unchanged and are not revalidated.
                        var5.put(var17, var18);
                     }

                     var12 >>= 8;
                  }

                  // A group with fewer than 8 slots is the last one, so the scan of providers ends
                  // here.
                  if (var14 != 8) {
                     break;
                  }
               }

               if (var8 == var16) {
                  break;
               }

               ++var8;
            }
         }
      }

      ArrayMap var4 = this.extraProviders;
      if (var4 != null) {
         Object[] var19 = var4.keys;
         Object[] var20 = var4.values;
         long[] var13 = var4.metadata;
         int var21 = var13.length - 2;
         if (var21 >= 0) {
            int var22 = 0;

            while(true) {
               long var23 = var13[var22];
               if ((~var23 << 7 & var23 & -9187201950435737472L) != -9187201950435737472L) {
                  int var25 = 8 - (~(var22 - var21) >>> 31);

                  for(int var24 = 0; var24 < var25; ++var24) {
                     if ((var23 & 255L) < 128L) {
                        int var26 = (var22 << 3) + var24;
                        String var31 = (String)var19[var26];
                        List var27 = (List)var20[var26];
                        // A single supplier yields a one-element list, and a null result leaves
                        // the key out of the snapshot entirely.
                        if (var27.size() == 1) {
                           Object var28 = ((Function0)var27.get(0)).invoke();
                           if (var28 != null) {
                              if (!this.canBeSaved(var28)) {
                                 String var29 = StateRegistryKt.unsupportedMessage(var28);
                                 throw new IllegalStateException(var29.toString());
                              }

                              var5.put(var31, Lists.listOf(var28));
                           }
                        } else {
                           // Several suppliers yield one list entry per supplier in registration
                           // order; null results stay as null entries, and only non-null ones are
                           // validated.
                           int var32 = var27.size();
                           ArrayList var30 = new ArrayList(var32);

                           for(int var33 = 0; var33 < var32; ++var33) {
                              Object var34 = ((Function0)var27.get(var33)).invoke();
                              if (var34 != null && !this.canBeSaved(var34)) {
                                 String var35 = StateRegistryKt.unsupportedMessage(var34);
                                 throw new IllegalStateException(var35.toString());
                              }

                              var30.add(var34);
                           }

                           var5.put(var31, var30);
                        }
                     }

                     var23 >>= 8;
                  }

                  if (var25 != 8) {
                     // After the last, partial group of extraProviders, the merged map is
                     // complete.
                     return var5;
                  }
               }

               if (var22 == var21) {
                  return var5;
               }

               ++var22;
            }
         }
      }

      return var5;
   }

   @Override
   public final Object consumeValue(String var1) {
      ArrayMap var2 = this.providers;
      List var7;
      if (var2 != null) {
         // The key is removed first, so each restored element is handed out once.
         var7 = (List)var2.remove(var1);
      } else {
         var7 = null;
      }

      if (var7 != null && !var7.isEmpty()) {
         // Keeps the remaining restored values for later consumers of the same key.
         if (var7.size() > 1 && var2 != null) {
            // Example: a restored list [a, b, c] returns a and leaves [b, c] under the key for the
            // next call.
            List var5 = var7.subList(1, var7.size());
            // A negative result is the complement of a slot index; it is turned back into the
            // index before the key and value are written straight into the arrays.
            int var3 = var2.findInsertIndex(var1);
            if (var3 < 0) {
               var3 = ~var3;
            }

            Object[] var8 = var2.values;
            Object var6 = var8[var3];
            var2.keys[var3] = var1;
            var8[var3] = var5;
            List var9 = (List)var6;
         }

         return var7.get(0);
      } else {
         // Also returns null when providers is null, the key is absent, or its list is empty; an
         // empty list has still been removed.
         return null;
      }
   }

   @Override
   public final ChipContent registerProvider(String var1, Function0 var2) {
      // The key is accepted as soon as one non-whitespace character is found; an empty or
      // all-whitespace key falls through to the exception.
      int var5 = var1.length();

      for(int var6 = 0; var6 < var5; ++var6) {
         if (!Chars.isWhitespace(var1.charAt(var6))) {
            ArrayMap var3 = this.extraProviders;
            if (var3 == null) {
               long[] var7 = ArrayConstants.EMPTY_METADATA;
               var3 = new ArrayMap();
               this.extraProviders = var3;
            }

            Object var8 = var3.get(var1);
            // Several providers may share a key; each one is appended and later saved as one
            // element of that key's list.
            if (var8 == null) {
               var8 = new ArrayList();
               var3.put(var1, var8);
            }

            ((List)var8).add(var2);
            // The returned handle captures the map, key and provider passed here.
            return new RegistrationHandle(var3, var1, var2, 29);
         }
      }

      throw new IllegalArgumentException("Registered key is empty or blank");
   }

   /**
    * var1 is the restored state as key to List of values; var2 decides which values snapshot
    * accepts.
    */
   public MapStateRegistry(Map var1, Function1 var2) {
      this.validator = var2;
      ArrayMap var4;
      if (var1 != null && !var1.isEmpty()) {
         var4 = new ArrayMap(var1.size());

         for(Map.Entry var6 : (Set<Map.Entry>)var1.entrySet()) {
            var4.put(var6.getKey(), var6.getValue());
         }
      } else {
         var4 = null;
      }

      this.providers = var4;
   }
}
