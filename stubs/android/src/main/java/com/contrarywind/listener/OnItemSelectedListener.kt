// Stand-in for Bigkoo's wheelview (com.contrarywind:wheelview, served by no registry here): told the item a wheel stops on.
package com.contrarywind.listener

fun interface OnItemSelectedListener {
    fun onItemSelected(index: Int)
}
