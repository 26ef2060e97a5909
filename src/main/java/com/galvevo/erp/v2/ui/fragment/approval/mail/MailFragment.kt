package com.galvevo.erp.v2.ui.fragment.approval.mail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.GridView
import com.galvevo.erp.v2.ui.compose.components.TopTabLayout
import com.galvevo.erp.v2.ui.compose.components.Toolbar
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.compose.theme.shapeBottom
import com.galvevo.erp.v2.ui.widget.CountFilter
import com.galvevo.erp.v2.ui.widget.bottom.BottomCancelConfirm

import unnamed.SpacerHeight

@Preview
@Composable
fun MailFragmentPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top, //从头部开始布局
        horizontalAlignment = Alignment.Start //从左侧开始布局
    ) {
        Toolbar(
            "站内信", right = null,
            Variables.bg,
            left = null,
            onLeftClick = {
            }
        )
        TopTabLayout(
            Modifier,
            list = listOf(
                "国家",
                "店铺",
                "处理人",
                "处理状态",
                "是否超时"
            )
        )

    }
}


@Composable
fun PickerMailUi(
    outStateList: List<CountFilter>,
    dealStateList: List<CountFilter>,
    outClick: (CountFilter,Int) -> Unit,
    dealClick: (CountFilter,Int) -> Unit,
    onClickConfirm: (Boolean) -> Unit,
) {
    Surface(
        shape = shapeBottom(16),
        color = Color.White
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 10.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top, //从头部开始布局
            horizontalAlignment = Alignment.Start //从左侧开始布局
        ) {
            SpacerHeight(16.dp)
            //超时状态
            PickerMailItem(title = "超时状态", data = outStateList, click = outClick)
            SpacerHeight(16.dp)
            //处理状态
            PickerMailItem(title = "处理状态", data = dealStateList, click = dealClick)
            SpacerHeight(40.dp)
            BottomCancelConfirm(onClickConfirm)
        }

    }
}

@Composable
fun PickerMailItem(title: String, data: List<CountFilter>, click: (CountFilter,Int) -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top, //从头部开始布局
        horizontalAlignment = Alignment.Start //从左侧开始布局
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 8.dp),
            color = Variables.N700,
            fontSize = 13.sp,
            lineHeight = 18.sp
        )
        SpacerHeight(8.dp)
        GridView(
            list = data,
            state = 3
        ) { i, filter ->
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .background(
                        if (filter.isChecked) Color(0xFFF0F7FF) else Variables.N100,
                        shape = shape(4)
                    )
                    .fillMaxWidth()
                    .heightIn(min = 36.dp)
                    .clickableExt {
                        click.invoke(filter,i)
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = filter.name,
                    modifier = Modifier.align(Alignment.Center),
                    color = if (filter.isChecked) Variables.B600 else Variables.N111,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                )
                if (filter.isChecked)
                    Surface(
                        modifier = Modifier.align(Alignment.BottomEnd),
                        shape = RoundedCornerShape(topStart = 4.dp, bottomEnd = 4.dp),
                        color = Variables.B600
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_icon_check_selected),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp)
                        )
                    }
            }
        }
    }
}
