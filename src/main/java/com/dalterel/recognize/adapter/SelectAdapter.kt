package com.dalterel.recognize.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.dalterel.recognize.R
import app.recognize.handler.ResultSerializable

class SelectAdapter protected constructor() :
    RecyclerArrayAdapter<ResultSerializable>(null) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(parent)
    }

    inner class ViewHolder(view: ViewGroup) : BaseViewHolder<ResultSerializable>(view, R.layout.recycle_item_select) {
        val posView: TextView = `$`(R.id.tv_pos)

        override fun setData(data: ResultSerializable) {
            posView.text = (adapterPosition + 1).toString()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val item = getItem(position)

        holder as ViewHolder
        holder.setData(item)


    }
}
