package com.teldavio.worktracker;

import com.teldavio.worktracker.utils.Prefs;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(mv = {1, 1, 13}, d1 = "\0\n\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\"\u001b\u0010\0\u001a\u00020\u00018FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0004\u0010\u0005\u001a\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0006", d2 = {"prefs",
    "Lcom/teldavio/worktracker/utils/Prefs;", "getPrefs", "()Lcom/teldavio/worktracker/utils/Prefs;", "prefs$delegate",
    "Lkotlin/Lazy;", "app_release"})
public final class PrefsHolder {
  static final KProperty[] delegates = new KProperty[] { (KProperty)Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinPackage(PrefsHolder.class, "app_release"), "prefs", "getPrefs()Lcom/teldavio/worktracker/utils/Prefs;")) };
  
  private static final Lazy prefsLazy = LazyKt.lazy((Function0)PrefsInitializer.INSTANCE);
  
  public static final Prefs getPrefs() {
    return (Prefs)prefsLazy.getValue();
  }
}
