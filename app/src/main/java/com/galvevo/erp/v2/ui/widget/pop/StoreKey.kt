// Written from its caller (V3TopMultiplePupPicker.showPop): the key a picker keeps its single/multiple mode under.
// No first-commit code names a key, so it has no entries.
package com.galvevo.erp.v2.ui.widget.pop

enum class StoreKey(val keyName: Int)
