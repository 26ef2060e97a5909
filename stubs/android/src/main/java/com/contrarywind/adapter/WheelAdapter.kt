// Stand-in for Bigkoo's wheelview (com.contrarywind:wheelview, served by no registry here): the items of a WheelView.
package com.contrarywind.adapter

interface WheelAdapter<T> {
    fun getItemsCount(): Int
    fun getItem(index: Int): T
}
