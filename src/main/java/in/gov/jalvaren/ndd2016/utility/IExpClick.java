package in.gov.jalvaren.ndd2016.utility;

/**
 * Interface for onclick on children of an expandable list
 */
public interface IExpClick
{
    /**
     * mGroupPos selects the group, and mChildPos selects the child within that group.
     */
    void onChildClick(int mGroupPos, int mChildPos);
}
