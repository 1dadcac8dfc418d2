package app.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.dispatch.TaggedLambda;

import com.norvezo.reader.dbconverters.MiuConverter;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
public final class RouteItemDao3 implements RouteItemDao2 {
  public final RoomDatabase database;

  public final RouteItemInsertAdapter insertAdapter;

  public final RouteItemInsertAdapter replaceAdapter;

  /**
   * Field initialisers run before the constructor body, so this converter exists before either
   * adapter is created and can bind a row.
   */
  public final MiuConverter miuConverter = new MiuConverter();

  public RouteItemDao3(final RoomDatabase database) {
    this.database = database;
    // Mode 0 gives the abort-on-conflict adapter and mode 1 the replace adapter.
    this.insertAdapter = new RouteItemInsertAdapter(this, 0);
    this.replaceAdapter = new RouteItemInsertAdapter(this, 1);
  }

  /**
   * The dao creates its own MiuConverter, and this list stays empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final RouteItem item) {
    RoomDatabase database = this.database;
    DatabaseTask taskBlock=new DatabaseTask(this,item,0);
    // Writes pass (false, true) here, while reads pass (true, false); keep that pairing when
    // adding methods.
    DBUtil.performBlocking(database,false,true,taskBlock);
  }

  @Override
  public long insertOrReplace(final RouteItem item) {
    RoomDatabase database = this.database;
    DatabaseTask task = new DatabaseTask(this,item,1);
    // The task result is unboxed to long, so it must be a non-null Long or this line throws.
    return (Long)DBUtil.performBlocking(database,false,true,task);
  }

  @Override
  public void deleteAll() {
    RoomDatabase database = this.database;
    SimpleQueryTask deleteTask= new SimpleQueryTask(18);
    DBUtil.performBlocking(database,false,true,deleteTask);
  }

  @Override
  public void clearAllReadFlags() {
    RoomDatabase database = this.database;
    SimpleQueryTask taskBlock = new SimpleQueryTask(19);
    DBUtil.performBlocking(database,false,true,taskBlock);
  }

  @Override
  public RouteItem[] getAllRouteItems() {
    RoomDatabase database = this.database;
    TaggedLambda task = new TaggedLambda(this, 13);
    return (RouteItem[])DBUtil.performBlocking(database,true,false,task);
  }

  @Override
  public RouteItem [] getAllMeterRouteItemsWithFlags(final int flags,final int flagsMask) {
    RoomDatabase database = this.database;
    DatabaseReadTask taskBlock = new DatabaseReadTask(this,flags,flagsMask,2);
    return (RouteItem[])DBUtil.performBlocking(database,true,false,taskBlock);
  }

  @Override
  public RouteItem getByIdForTests(final int routeItemId) {
    RoomDatabase roomDatabase = database;
    QueryIdTask taskInstance = new QueryIdTask(this,routeItemId,4);
    return (RouteItem)DBUtil.performBlocking(roomDatabase,true,false,taskInstance);
  }
}
