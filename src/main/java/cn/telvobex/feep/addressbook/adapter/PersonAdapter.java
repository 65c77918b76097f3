/*
 * Shows a list of people as RecyclerView rows with avatar, name and position, and reports a row
 * tap with its position and person to an optional PersonClickListener. The host passes a context
 * and avatar prefix to the constructor and the list to setPersons. RecyclerView creates rows
 * through createHolder with item_organization_persons and fills them through bindHolder.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.image.transform.ImageLoader;

import com.renvetia.parksonline.R;

import java.util.List;

public class PersonAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come only from onCreateViewHolder, so the cast holds.
        PersonViewHolder viewHolder = (PersonViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    public interface PersonClickListener {
        /**
         * Arguments are position then person, the reverse of ContactClickListener's order.
         */
        void onPersonClick(int position, ContactInfo2 person);
    }

    private List<ContactInfo2> persons;

    private PersonClickListener clickListener;

    private final Context context;

    private final String baseUrl;

    public PersonAdapter(Context context, String baseUrl) {
        this.context = context;
        this.baseUrl = baseUrl;
    }

    /**
     * Keeps the list by reference and redraws all rows.
     */
    public void setPersons(List<ContactInfo2> persons) {
        this.persons = persons;
        notifyDataSetChanged();
    }

    public void setClickListener(PersonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public PersonViewHolder createHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_organization_persons, parent, false);

        return new PersonViewHolder(root);
    }

    /**
     * The avatar address is baseUrl followed by imageHref, with userId and name also passed to
     * ImageLoader. The lambda captures the bound position and person, so both always belong to the
     * same row.
     */
    public void bindHolder(PersonViewHolder holder, final int position) {
        final ContactInfo2 person = persons.get(position);
        String name = person.name;
        holder.nameText.setText(name);
        holder.positionText.setText(person.position);

        ImageLoader.loadAvatar(context, holder.avatar,
                baseUrl + person.imageHref, person.userId, name);

        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onPersonClick(position, person);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows.
        return MiscUtils.isCollectionEmpty(persons)
                ? 0 : persons.size();
    }

    /**
     * The fields are private, but the enclosing adapter can still read them because this is an
     * inner class.
     */
    public class PersonViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private TextView positionText;
        private ImageView avatar;

        public PersonViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tvUserName);
            positionText = itemView.findViewById(R.id.tvPosition);
            avatar = itemView.findViewById(R.id.ivUserIcon);
        }
    }

}
