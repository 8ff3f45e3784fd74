/*
 * Gson-mapped node of a category tree, holding a parent ID, a hasChild flag, plain and
 * multi-language names, and the matching name-tree strings. A static helper finds a category by ID
 * within a list.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceCategory {

    @Expose
    @SerializedName("Description")
    private String Description;
    /**
     * Read from JSON as sent; nothing here derives it from other categories' ParentID values.
     */
    @Expose
    @SerializedName("HasChild")
    private boolean hasChild;
    @Expose
    @SerializedName("Name")
    private String Name;
    @Expose
    @SerializedName("NameMultiLanguage")
    private String NameMultiLanguage;
    @Expose
    @SerializedName("NameTree")
    private String NameTree;
    @Expose
    @SerializedName("NameTreeMultiLanguage")
    private String NameTreeMultiLanguage;
    @Expose
    @SerializedName("ParentID")
    private int ParentID;
    @Expose
    @SerializedName("ServiceCategoryID")
    private int ServiceCategoryID;

    /**
     * Linear search that stops at the first match, so duplicate IDs resolve to the earliest entry.
     * It returns null when the ID is absent or the list is empty.
     */
    public static ServiceCategory GetServiceCategoryById(List<ServiceCategory> serviceCategories, int id) {
        ServiceCategory serviceCategory = null;
        for (ServiceCategory category : serviceCategories) {
            if (category.ServiceCategoryID == id) {
                serviceCategory = category;
                break;
            }
        }
        return serviceCategory;
    }

    public String getDescription() {
        return Description;
    }

    public String getName() {
        return Name;
    }

    public String getNameMultiLanguage() {
        return NameMultiLanguage;
    }

    public String getNameTree() {
        return NameTree;
    }

    public String getNameTreeMultiLanguage() {
        return NameTreeMultiLanguage;
    }

    public int getParentID() {
        return ParentID;
    }

    public int getServiceCategoryID() {
        return ServiceCategoryID;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNameMultiLanguage(String nameMultiLanguage) {
        NameMultiLanguage = nameMultiLanguage;
    }

    public void setNameTree(String nameTree) {
        NameTree = nameTree;
    }

    public void setNameTreeMultiLanguage(String nameTreeMultiLanguage) {
        NameTreeMultiLanguage = nameTreeMultiLanguage;
    }

    public void setParentID(int parentID) {
        ParentID = parentID;
    }

    public void setServiceCategoryID(int serviceCategoryID) {
        ServiceCategoryID = serviceCategoryID;
    }
}
