package com.dalterel.recognize.adapter

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.dalterel.recognize.R
import com.dalterel.recognize.bean.HistoryBean
import com.dalterel.recognize.bean.ImgBean
import com.dalterel.recognize.bean.PosBean
import app.recognize.handler.DialogCloseListener
import app.recognize.handler.HistoryItemListener
import app.recognize.handler.HomeDeleteClickListener

class HomeAdapter(
    act: FragmentActivity,
    context: Context,
    @JvmField val historyList: ArrayList<HistoryBean>
) :
    RecyclerArrayAdapter<PosBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(parent)
    }

    inner class ViewHolder(item: ViewGroup) :
        BaseViewHolder<PosBean?>(item, R.layout.recycle_item_home) {
        val dayView: TextView = `$`(R.id.tv_time)
        val posRecycler: EasyRecyclerView = `$`(R.id.rv_main)

        override fun setData(bean: PosBean?) {
            if (bean != null) {
                dayView.text = bean.day

                val imgList = ArrayList<ImgBean>()
                for (i in 0 until bean.pos.size) {
                    val img = ImgBean(
                        historyList[bean.pos[i]].uri,
                        historyList[bean.pos[i]].id
                    )
                    imgList.add(img)
                }

                val historyAdapter = HistoryAdapter(
                    context,
                    HistoryItemListener(
                        this@HomeAdapter,
                        this
                    )
                )
                posRecycler.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
                posRecycler.adapter = historyAdapter
                historyAdapter.addAll(imgList)
            }
        }
    }

    // 删除确认弹窗
    fun showHomeDeleteDialog(itemId: Long, context: Context) {
        val dialog = Dialog(context, R.style.Dialog)
        dialog.setContentView(R.layout.dialog_delete_history)
        dialog.findViewById<View>(R.id.btn_delete_confirm)
            .setOnClickListener(HomeDeleteClickListener(this, itemId, dialog))
        dialog.findViewById<View>(R.id.btn_delete_cancel).setOnClickListener(DialogCloseListener(dialog))
        dialog.show()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

    }
}
