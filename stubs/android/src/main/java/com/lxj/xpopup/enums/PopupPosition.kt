// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun; not served here): where an attached popup goes.
package com.lxj.xpopup.enums

enum class PopupPosition { Left, Right, Top, Bottom }
