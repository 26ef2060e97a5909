/*
 * Works the same way as MineModelLoadEditEmailDataClosure2, passing each response through the
 * model's code normalization.
 */
package com.galvevo.erp.v1.direct.mine.model

import com.galvevo.net.BaseRsp

/** Reference to [MineModel.normalizeReversedBaseRspCode] bound to [receiver]. */
internal class NormalizeEditPwdRsp(
    private val receiver: MineModel
) : (BaseRsp) -> BaseRsp {
    override fun invoke(p0: BaseRsp): BaseRsp = receiver.normalizeReversedBaseRspCode(p0)
}
