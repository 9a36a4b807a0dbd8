package com.zalvaLix.pcgui.comp;

import com.actelis.metalight.IAgentEntity;
import com.zalvaLix.metalight.ConfigurableAgentEntity;
import com.zalvaLix.util.InternalSoftwareException;
import java.util.HashMap;
import java.util.Map;
import javax.swing.table.AbstractTableModel;

/**
 * A table of entities: a row per entity, a column per property. A cell is what the column's
 * retrieve logic gives for the entity, or else the value of the entity's getter of the property
 * (getAid for the property "Aid").
 */
public class EntityTableData extends AbstractTableModel
{
  /** Gives the value of one property of an entity. */
  public interface RetrieveLogic
  {
    Object getEntityProperty(IAgentEntity entity);
  }

  private ConfigurableAgentEntity[] entities;
  private String[] columns = new String[0];
  private final Map retrieveLogic = new HashMap();

  public EntityTableData(ConfigurableAgentEntity[] entities)
  {
    this.entities = entities;
  }

  /** The properties shown, one per column. */
  public void setColumns(String[] properties)
  {
    columns = properties;
    fireTableStructureChanged();
  }

  public void setRetrieveLogic(String property, RetrieveLogic logic)
  {
    retrieveLogic.put(property, logic);
  }

  public void setEntities(ConfigurableAgentEntity[] entities)
  {
    this.entities = entities;
    fireTableDataChanged();
  }

  public int getRowCount()
  {
    return entities.length;
  }

  public int getColumnCount()
  {
    return columns.length;
  }

  public String getColumnName(int column)
  {
    return columns[column];
  }

  public Object getValueAt(int row, int column)
  {
    RetrieveLogic logic = (RetrieveLogic) retrieveLogic.get(columns[column]);
    if (logic != null) {
      return logic.getEntityProperty(entities[row]);
    }
    try {
      return entities[row].getClass().getMethod("get" + columns[column]).invoke(entities[row]);
    }
    catch (ReflectiveOperationException e) {
      throw new InternalSoftwareException("No property " + columns[column] + " in " + entities[row].getClass().getName());
    }
  }
}
