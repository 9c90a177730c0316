package com.dalterel.recognize.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.dalterel.recognize.R
import com.dalterel.recognize.bean.ImgBean
import com.dalterel.recognize.view.ImageViewPlus
import app.base.util.common.tools.UriUtils
import app.recognize.handler.HistoryClickListener
import app.recognize.handler.HistoryLongClickListener

class HistoryAdapter(
    context: Context,
    @JvmField val listener: OnItemSelectListener,
) :
    RecyclerArrayAdapter<ImgBean>(context) {
    companion object {

        // 上一次点击时间
        @JvmField var lastClickTime = 0L

    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(parent)
    }

    inner class ViewHolder(item: ViewGroup) :
        BaseViewHolder<ImgBean?>(item, R.layout.recycle_item_history) {
        val image: ImageViewPlus = `$`(R.id.iv_img)

        override fun setData(bean: ImgBean?) {
            if (bean != null) {
                val uri = Uri.parse(bean.img)
                val path = UriUtils.getPathFromUri(context, uri)
                if (!TextUtils.isEmpty(path)) {
                    Glide.with(context).load(path).into(image)
                }

                image.setOnClickListener(HistoryClickListener(this@HistoryAdapter, bean))


                image.setOnLongClickListener(
                    HistoryLongClickListener(
                        this@HistoryAdapter,
                        bean
                    )
                )
            }

        }
    }


    interface OnItemSelectListener {
        fun onItemSelect(id: Long, isDelete: Boolean)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

    }
}
