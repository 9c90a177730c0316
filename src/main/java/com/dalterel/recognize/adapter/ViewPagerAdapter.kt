/*
 * Binds each ResultContentBean into a pager page showing name, probability, description and a
 * round image loaded by Glide. Two constructor flags shape every page: ifHistory hides the back
 * button, and ifPlant chooses the plant or food placeholder. Back and like taps go to listeners
 * that receive this adapter, which exposes the activity through its field.
 */
package com.dalterel.recognize.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalterel.recognize.R
import com.dalterel.recognize.bean.ResultContentBean
import app.recognize.handler.BackPressClickListener
import app.recognize.handler.LikeClickListener
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.jvm.internal.Ref

class ViewPagerAdapter(
    @JvmField val activity: AppCompatActivity,
    private val ifPlant: Boolean, private val ifHistory: Boolean
) :
    BaseQuickAdapter<ResultContentBean, BaseViewHolder>(
        R.layout.recycle_item_pager,
        null
    ) {

    public override fun convert(holder: BaseViewHolder, item: ResultContentBean) {
        // A new holder on each bind, starting false and shared only with this page's
        // LikeClickListener, so like state does not carry over when a view is rebound.
        val ifLike = Ref.BooleanRef()
        //植物/食物名称
        holder.getView<TextView>(R.id.name_text).text = item.name

        holder.getView<TextView>(R.id.prob_text).text = item.prob

        //植物/食物描述
        holder.getView<TextView>(R.id.tv_content).text = item.content

        //植物/食物象形图
        val pctView = holder.getView<CircleImageView>(R.id.pct)

        if (ifHistory) {
            holder.getView<TextView>(R.id.back_press).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.back_press).visibility = View.VISIBLE
        }


        if (ifPlant) {
            Glide.with(activity).load(item.head).placeholder(R.drawable.plants).into(pctView)
        } else {
            Glide.with(activity).load(item.head).placeholder(R.drawable.foods).into(pctView)
        }

        // Listeners are set again on every bind, replacing those left from the holder's previous
        // item.
        holder.getView<TextView>(R.id.back_press).setOnClickListener(BackPressClickListener(this))
        val likeView = holder.getView<ImageView>(R.id.like_button)
        likeView.setOnClickListener(LikeClickListener(ifLike, likeView, this))
    }
}
