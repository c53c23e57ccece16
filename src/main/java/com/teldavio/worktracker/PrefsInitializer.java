package com.teldavio.worktracker;

import com.teldavio.worktracker.utils.Prefs;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 13}, d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>",
    "Lcom/teldavio/worktracker/utils/Prefs;", "invoke"})
final class PrefsInitializer extends Lambda implements Function0 {
  public static final PrefsInitializer INSTANCE = new PrefsInitializer();
  
  public final Prefs createPrefs() {
    Prefs prefs = WorkTracker.Companion.getAppComponent();
    if (prefs == null)
      Intrinsics.throwNpe(); 
    return prefs;
  }
  
  PrefsInitializer() {
    super(0);
  }
  
  @Override
  public Object invoke() {
    return createPrefs();
  }
}
