package unnamed;

import com.dornenex.android.db.bean.DrinkEntity;
import com.dornenex.android.db.dao.DrinkEntityDao;

import java.util.List;

/**
 * The daily water counts, one DrinkEntity row per user and day ("yyyy-MM-dd"). Flag 0 marks a row
 * not yet uploaded, flag 1 an uploaded one.
 */
public class DrinkService {

    private static volatile DrinkService instance;

    private DrinkService() {
    }

    public static DrinkService getInstance() {
        if (instance == null) {
            synchronized (DrinkService.class) {
                if (instance == null) {
                    instance = new DrinkService();
                }
            }
        }
        return instance;
    }

    private DrinkEntityDao dao() {
        return DatabaseHolder.getSession().getDrinkEntityDao();
    }

    /**
     * Stores the count of the entity's user and day, replacing the row already stored for them.
     */
    public synchronized void saveDrink(DrinkEntity entity) {
        DrinkEntity stored = queryDrink(entity.getUserId(), entity.getDrinkTime());
        if (stored != null) {
            entity.setDrinkId(stored.getDrinkId());
        }
        dao().insertOrReplace(entity);
    }

    /**
     * The row of one user and day, or null.
     */
    public DrinkEntity queryDrink(String userId, String drinkTime) {
        List<DrinkEntity> list = dao().queryBuilder()
                .where(DrinkEntityDao.Properties.UserId.eq(userId), DrinkEntityDao.Properties.DrinkTime.eq(drinkTime))
                .orderDesc(DrinkEntityDao.Properties.UpdateTime)
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Every row of every user not yet uploaded.
     */
    public List<DrinkEntity> queryNotUploaded() {
        return dao().queryBuilder().where(DrinkEntityDao.Properties.Flag.eq(0)).list();
    }

    public synchronized void updateDrinks(List<DrinkEntity> entities) {
        dao().updateInTx(entities);
    }

    /**
     * One user's rows from the day fromDay on ("yyyy-MM-dd", null for all), oldest day first.
     */
    public List<DrinkEntity> queryDrinks(String userId, String fromDay) {
        if (fromDay == null) {
            return dao().queryBuilder()
                    .where(DrinkEntityDao.Properties.UserId.eq(userId))
                    .orderAsc(DrinkEntityDao.Properties.DrinkTime)
                    .list();
        }
        return dao().queryBuilder()
                .where(DrinkEntityDao.Properties.UserId.eq(userId), DrinkEntityDao.Properties.DrinkTime.ge(fromDay))
                .orderAsc(DrinkEntityDao.Properties.DrinkTime)
                .list();
    }
}
