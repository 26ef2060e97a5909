/*
 * Acts on a bottom-navigation position for the mail detail of MailDetail2Activity, reading the
 * sid, buyer email and buyer UUID from that activity. Positions 1 and 2 call noReply or replied on
 * the view model and then reload the detail. Position 3 opens SendMailActivity with reply and
 * order data. Any other position does nothing.
 */
package com.galvevo.erp.v2.ui.fragment.approval.mail

import android.content.Intent

import com.jalsania.common.util.putExtras

class MailDetail2ActivityInitViewBottomNavClosure3x1 internal constructor(private val activity: MailDetail2Activity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (position) {
            1 -> {
                activity.mViewModel.apply {
                    // The reload is passed as noReply's trailing lambda, so it runs only when
                    // noReply invokes it; the empty lambda given to loadMailDetail2 ignores its
                    // result.
                    noReply(arrayOf(activity.buyerEmail), activity.amazonBuyerUuid) {
                        activity.mViewModel.loadMailDetail2(
                            true,
                            activity.sid,
                            activity.buyerEmail,
                            activity.amazonBuyerUuid
                        ) {
                        }
                    }
                }
            }

            2 -> {

                activity.mViewModel.apply {
                    // Same flow as position 1, but replied is called before the reload.
                    replied(arrayOf(activity.buyerEmail), activity.amazonBuyerUuid) {
                        activity.mViewModel.loadMailDetail2(
                            true,
                            activity.sid,
                            activity.buyerEmail,
                            activity.amazonBuyerUuid
                        ) { }
                    }
                }

            }

            3 -> {
                // The value is null if no detail has loaded yet; orEmpty then turns the reply id,
                // address and name into empty strings, so the compose screen still opens.
                val value = activity.mViewModel.mailDetailLiveData.value
                activity.startActivity(
                    Intent(activity, SendMailActivity::class.java).putExtras(
                        "sids" to activity.sid,
                        "replyEmailId" to value?.context?.replyEmailId.orEmpty(),
                        "address" to value?.context?.address.orEmpty(),
                        "replayName" to value?.context?.name.orEmpty(),
                        "orderNo" to activity.orderNo,
                        "orderTime" to activity.orderTime,
                        "buyNickname" to activity.buyNickname,
                        "goodsName" to activity.goodsName,
                        "amazonBuyerUuid" to activity.amazonBuyerUuid
                    )
                )
            }
        }
    }
}
