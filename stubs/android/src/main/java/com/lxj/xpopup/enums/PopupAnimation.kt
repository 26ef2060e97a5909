// Stand-in for XPopup (com.lxj.xpopup): popup animations; the stand-in shows popups without animation.
package com.lxj.xpopup.enums

enum class PopupAnimation { NoAnimation }
