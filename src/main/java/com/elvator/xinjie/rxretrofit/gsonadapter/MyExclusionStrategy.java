/*
 * Gson exclusion strategy that drops any field whose name is on a fixed list, whatever class
 * declares it; no class is ever skipped.
 */
package com.elvator.xinjie.rxretrofit.gsonadapter;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class MyExclusionStrategy implements ExclusionStrategy {

  //序列化时需要排除的字段
  private static String[] litepalExcludes = new String[]{"baseObjId", "associatedModelsMapWithFK",
      "associatedModelsMapWithoutFK", "associatedModelsMapForJoinTable", "listToClearSelfFK",
      "listToClearAssociatedFK", "fieldsToSetToDefault", "complete", "isChecked", "pkArriveorders"
  };

  @Override
  public boolean shouldSkipField(FieldAttributes f) {
    // Matching is by exact, case-sensitive field name, so a field with one of these names is
    // skipped in every serialized class.
    for (String excludeStr:litepalExcludes){
      if(excludeStr.equals(f.getName())){
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean shouldSkipClass(Class<?> clazz) {
    return false;
  }
}
