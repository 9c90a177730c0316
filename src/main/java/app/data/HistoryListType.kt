package app.data

import com.dalterel.recognize.bean.HistoryBean
import com.google.gson.reflect.TypeToken

/**
 * The Gson type of the stored history list.
 */
class HistoryListType : TypeToken<ArrayList<HistoryBean>>()
