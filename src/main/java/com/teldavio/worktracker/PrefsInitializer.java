package com.teldavio.worktracker;

import a.f.a.a_2;
import a.f.b.k;
import a.f.b.l;
import a.m;
import com.teldavio.worktracker.utils.Prefs;

@m(a = {1, 1, 13}, b = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", c = {"<anonymous>",
    "Lcom/teldavio/worktracker/utils/Prefs;", "invoke"})
final class PrefsInitializer extends l implements a_2 {
  public static final PrefsInitializer INSTANCE = new PrefsInitializer();
  
  public final Prefs createPrefs() {
    Prefs prefs = WorkTracker.Companion.getAppComponent();
    if (prefs == null)
      k.a(); 
    return prefs;
  }
  
  PrefsInitializer() {
    super(0);
  }
  
  @Override
  public Object a() {
    return createPrefs();
  }
}
