/*
 * Handles a selected history entry. A plain select finds the entry by id in the home adapter's
 * list and opens HistoryAct with its results, index and uri, while a delete request goes to the
 * adapter's delete dialog.
 */
package app.recognize.handler

import android.content.Intent
import android.os.Bundle
import com.dalterel.recognize.act.HistoryAct
import com.dalterel.recognize.adapter.HistoryAdapter
import com.dalterel.recognize.adapter.HomeAdapter
import java.io.Serializable

class HistoryItemListener(val adapter: HomeAdapter, val  holder: HomeAdapter.ViewHolder) :
    HistoryAdapter.OnItemSelectListener {
    override fun onItemSelect(itemId: Long, isDelete: Boolean) {
        if(!isDelete){
            // With an empty list or no match nothing opens; on duplicate ids the break keeps only
            // the first match.
            for(i in 0 until adapter.historyList.size){
                if (itemId == adapter.historyList[i].id!!){
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("resultList",adapter.historyList[i].resultList as Serializable)
                    intent.putExtras(bundle)
                    // The index is sent as text, so the third entry gives "2".
                    intent.putExtra("position",i.toString())
                    intent.putExtra("bitmap",adapter.historyList[i].uri)
                    intent.setClass(holder.context, HistoryAct::class.java)
                    holder.context.startActivity(intent)
                    break
                }
            }
        }else{
            adapter.showHomeDeleteDialog(itemId, holder.context)
        }
    }
}
